/*
 * Paged response with string message and result fields and a pd page object. The page object
 * carries first and last flags, the page number and size, totals and a list of entries. The entry
 * field names use snake case. Each entry holds user ids and names, question and answer text,
 * timestamps as strings, and a string is_read flag alongside is_read_cn.
 */
package com.bradarel.konka.other.bean;

import java.util.List;

public class MyCommentbean {

    public String message;
    public String result;
    public PdEntity pd;

    public static class PdEntity {

        /**
         * The firstPage and lastPage flags come with the response rather than being computed from
         * pageNumber and totalPage.
         */
        public boolean firstPage;
        public boolean lastPage;
        public int pageNumber;
        public int pageSize;
        public int totalRow;
        public int totalPage;
        public List<ListEntity> list;

        public static class ListEntity {

            public int id;
            /**
             * The user fields mix types: create_user and question_user are ints, while answer_user
             * and update_user are Strings.
             */
            public int create_user;
            public String answer_user;
            public int question_user;
            public String question_title;
            public String question_images;
            public String content;
            public String enable_flag;
            public String create_time;
            public String update_time;
            public String update_user;
            public String item_id;
            public String type;
            public String model;
            public int object_id;
            public String is_read;
            public String answer_content;
            public String create_user_headimg;
            public String create_user_name;
            public String answer_user_name;
            public String question_user_name;
            public int user_id;
            public String is_read_cn;
        }
    }
}
