/*
 * Holds a result string, a message and a list of catalog entries whose ids, flags and counts are
 * all kept as strings.
 */
package com.bradarel.konka.more.bean;

import java.util.List;

public class IssueCategoryBean {

    public String result;
    public String message;
    public List<CatalogListEntity> catalogList;


    public static class CatalogListEntity {

        public String name;
        public String parent_id;
        public String is_select;
        public String num;
        public String id;
        public String icon;
        public String image;
        public String is_good;
        /**
         * children is a wildcard list, so its elements read only as Object and nothing but null
         * can be added to it.
         */
        public List<?> children;
    }
}
