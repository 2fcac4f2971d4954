/*
 * Nested response model. It holds result and message strings plus pd, whose list contains
 * collected items. Each item carries id, title, answer count, images, creator name and creation
 * time, all as strings. Any level stays null if never filled, which is why MyCollectAdapter checks
 * bean, pd and list before counting rows.
 */
package com.bradarel.konka.more.bean;

import java.util.List;

/**
 * 功能描述：我的收藏 {result, message, pd:{list:[...]}}，列表项与售后社区问题相同
 */

public class MyCollectBean {
    private String result;
    private String message;
    private PdBean pd;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public PdBean getPd() {
        return pd;
    }

    public static class PdBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String answer_count;
            private String images;
            private String create_user_name;
            private String create_time;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getAnswer_count() {
                return answer_count;
            }

            /**
             * answer_count is the only field with a setter, so it alone can change once the object
             * is filled.
             */
            public void setAnswer_count(String answer_count) {
                this.answer_count = answer_count;
            }

            public String getImages() {
                return images;
            }

            public String getCreate_user_name() {
                return create_user_name;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
