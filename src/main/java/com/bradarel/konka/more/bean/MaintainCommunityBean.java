/*
 * Holds a result string, a message and one page of entries. PdEntity keeps the page's size,
 * number, totals and first/last flags beside the entry list.
 */
package com.bradarel.konka.more.bean;

import java.util.List;

public class MaintainCommunityBean {

    public String result;
    public PdEntity pd;
    public String message;

    public static class PdEntity {

        /**
         * The paging counts and flags are primitives, so when unset they read 0 and false instead
         * of null.
         */
        public int totalPage;
        public int pageSize;
        public boolean lastPage;
        public int pageNumber;
        public int totalRow;
        public boolean firstPage;
        public List<ListEntity> list;

        public static class ListEntity {

            /**
             * Every entry field, counts and ids included, is a string and needs parsing before any
             * numeric use.
             */
            public String is_pass;
            public String create_time;
            public String click;
            public String create_user_name;
            public String catalog_id;
            public String title;
            public String score_count;
            public String create_time_format;
            public String score_type;
            public String fav_id;
            public String catalog_name;
            public String create_user;
            public String id;
            public String images;
            public String answer_count;
            public String status;
            public String status_cn;
        }
    }


}
