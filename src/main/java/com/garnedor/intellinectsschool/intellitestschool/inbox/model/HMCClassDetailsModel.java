package com.garnedor.intellinectsschool.intellitestschool.inbox.model;

import java.util.List;

/**
 * Answer of viewHomeWorkDetails_Android: the class-wise delivery rows of one item.
 */
public class HMCClassDetailsModel {
    private boolean success;
    private List<HMCClassData> data;

    public boolean isSuccess() {
        return success;
    }

    public List<HMCClassData> getData() {
        return data;
    }

    /** One class's row; its fields come with the adapter that shows it. */
    public static class HMCClassData {
    }
}
