package com.garnedor.intellinectsschool.intellitestschool.inbox.model;

/**
 * JSON body of the replyList call: whose replies to which item, with an optional search text.
 */
public class ReplayListSend {
    private String hmcId;
    private String role;
    private String userId;
    private String search_keyword;

    public void setHmcId(String hmcId) {
        this.hmcId = hmcId;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSearch_keyword(String search_keyword) {
        this.search_keyword = search_keyword;
    }

    @Override
    public String toString() {
        return "ReplayListSend{hmcId=" + hmcId + ", role=" + role + ", userId=" + userId
                + ", search_keyword=" + search_keyword + "}";
    }
}
