/*
 * Holds one question with its asker details, a favourite marker, a list of answers that each carry
 * their own replies, and the catalog path above the question. Each type exposes public fields
 * together with plain getters that return those same fields. Reads through either route therefore
 * see the same value, and assigning a field changes what its getter returns. Only two fields have
 * no getter: AskFavEntity.id and AnswerListEntity.ding_id. Nothing here converts, validates or
 * links values across types.
 */
package com.bradarel.konka.more.bean;

import java.util.List;

public class QuestionDetailsBean {

    public String result;
    /**
     * askQuestion, askFav and the two lists stay null when unset, so callers must check them
     * before reading nested fields.
     */
    public AskQuestionEntity askQuestion;
    public String message;
    public AskFavEntity askFav;
    public List<AnswerListEntity> answerList;
    public List<CatalogPathEntity> catalogPath;

    public String getResult() {
        return result;
    }

    public AskQuestionEntity getAskQuestion() {
        return askQuestion;
    }

    public String getMessage() {
        return message;
    }

    public AskFavEntity getAskFav() {
        return askFav;
    }

    /**
     * Returns the bean's own list rather than a copy, so changes made through it, or through
     * getCatalogPath, show up in this bean.
     */
    public List<AnswerListEntity> getAnswerList() {
        return answerList;
    }

    public List<CatalogPathEntity> getCatalogPath() {
        return catalogPath;
    }

    /**
     * Question record. Its ids, counts and flags are all strings, unlike AnswerListEntity, where
     * id and create_user are ints.
     */
    public static class AskQuestionEntity {

        public String create_user_headimg;
        public String is_pass;
        public String create_time;
        public String click;
        public String create_user_name;
        public String images;
        public String close_time;
        public String title;
        public String score_count;
        public String enable_flag;
        public String score_type;
        public String status_cn;
        public String catalog_id;
        public String content;
        public String id;
        public String create_user;
        public String answer_count;
        public String status;
        /**
         * update_time and update_user are typed Object, so they may hold any kind of value, and
         * their getters pass it on unconverted.
         */
        public Object update_time;
        public Object update_user;

        public String getCreate_user_headimg() {
            return create_user_headimg;
        }

        public String getImages() {
            return images;
        }

        public String getStatus_cn() {
            return status_cn;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCreate_user_name() {
            return create_user_name;
        }

        public String getEnable_flag() {
            return enable_flag;
        }

        /**
         * Returns Object although close_time is a String, so callers reach the string only after a
         * cast or toString; the widening itself never fails.
         */
        public Object getClose_time() {
            return close_time;
        }

        public String getTitle() {
            return title;
        }

        public String getAnswer_count() {
            return answer_count;
        }

        public String getScore_count() {
            return score_count;
        }

        public String getClick() {
            return click;
        }

        public String getContent() {
            return content;
        }

        public String getScore_type() {
            return score_type;
        }

        public String getCatalog_id() {
            return catalog_id;
        }

        public Object getUpdate_time() {
            return update_time;
        }

        public Object getUpdate_user() {
            return update_user;
        }

        public String getId() {
            return id;
        }

        public String getCreate_user() {
            return create_user;
        }

        public String getIs_pass() {
            return is_pass;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * Holds only an int id, which reads 0 when never set; with no getter, callers read the field
     * directly.
     */
    public static class AskFavEntity {
        public int id;
    }

    /**
     * Answer record. ding and reply_count are ints that default to 0, while ding_id stays a string
     * with no getter.
     */
    public static class AnswerListEntity {

        public String content;
        public String create_time;
        public int create_user;
        public String create_user_name;
        public String is_pass;
        public int id;
        public String ding_id;
        public int reply_count;
        public String is_good;
        /**
         * Replies to this answer. reply_count is a separate field, and nothing here keeps it equal
         * to the size of replyList.
         */
        public List<ReplyListEntity> replyList;
        public int ding;

        public int getDing() {
            return ding;
        }

        public String getIs_good() {
            return is_good;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCreate_user_name() {
            return create_user_name;
        }

        public int getId() {
            return id;
        }

        public int getCreate_user() {
            return create_user;
        }

        public int getReply_count() {
            return reply_count;
        }

        public String getIs_pass() {
            return is_pass;
        }

        public String getContent() {
            return content;
        }

        public List<ReplyListEntity> getReplyList() {
            return replyList;
        }

        /**
         * Reply record. answer_id is an int like AnswerListEntity.id, but nothing here checks that
         * the two agree.
         */
        public static class ReplyListEntity {

            public int answer_id;
            public String is_pass;
            public String create_time;
            public String create_user_name;
            public int id;
            public String content;
            public int create_user;

            public String getCreate_time() {
                return create_time;
            }

            public String getCreate_user_name() {
                return create_user_name;
            }

            public int getId() {
                return id;
            }

            public int getCreate_user() {
                return create_user;
            }

            public String getIs_pass() {
                return is_pass;
            }

            public int getAnswer_id() {
                return answer_id;
            }

            public String getContent() {
                return content;
            }
        }
    }

    /**
     * One step of the catalog path. parent_id, id, sort and the user fields are ints, while icon,
     * image and custom are Object and need a type check before use.
     */
    public static class CatalogPathEntity {

        public String name;
        public int parent_id;
        public String num;
        public String show_tpl;
        public String catalog_tpl;
        public int create_user;
        public Object icon;
        public int id;
        public Object custom;
        public String list_tpl;
        public String enable_flag;
        public int sort;
        public int update_user;
        public String is_select;
        public String update_time;
        public Object image;
        public String create_time;
        public String is_good;


        public Object getImage() {
            return image;
        }

        public String getIs_good() {
            return is_good;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getNum() {
            return num;
        }

        public Object getCustom() {
            return custom;
        }

        public String getEnable_flag() {
            return enable_flag;
        }

        public Object getIcon() {
            return icon;
        }

        /**
         * sort is a primitive int, so an unset value reads 0 and ties with an entry explicitly
         * sorted at 0.
         */
        public int getSort() {
            return sort;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public int getUpdate_user() {
            return update_user;
        }

        public String getList_tpl() {
            return list_tpl;
        }

        public int getParent_id() {
            return parent_id;
        }

        public String getIs_select() {
            return is_select;
        }

        public String getCatalog_tpl() {
            return catalog_tpl;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public int getCreate_user() {
            return create_user;
        }

        public String getShow_tpl() {
            return show_tpl;
        }
    }
}
