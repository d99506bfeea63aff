package com.garnedor.intellinectsschool.intellitestschool.inbox.adapters;

/** Asks a paged reply list for its next page when its last row scrolls into view. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
