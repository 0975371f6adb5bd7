/*
 * Three-level region tree for a picker: AreaListBean holds CityListBean children, and each of
 * those holds AreaBean children. Every level shows its title through getPickerViewText. The
 * accessor names differ from the field names: getCode and setCode read and write id, getName and
 * setName use title, and getCityList and getAreaList use children.
 */
package com.norvatro.appsign.org.bean;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

public class AreaListBean implements IPickerViewData {

    /**
     * Only set through setKey; the constructor leaves it null.
     */
    private String key;
    private String id;
    private String title;
    /**
     * Set by the constructor or setHasChildren. Nothing here keeps it in step with the children
     * list.
     */
    private boolean hasChildren;
    /**
     * Null until setCityList is called; getCityList returns the stored list itself.
     */
    private List<CityListBean> children;

    public AreaListBean(String id, String title, boolean hasChildren) {
        this.id = id;
        this.title = title;
        this.hasChildren = hasChildren;
    }

    public List<CityListBean> getCityList() {
        return children;
    }

    public String getCode() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return title;
    }

    /**
     * Same text as getName, so the picker label is the title.
     */
    @Override
    public String getPickerViewText() {
        return title;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public void setCityList(List<CityListBean> children) {
        this.children = children;
    }

    public void setCode(String id) {
        this.id = id;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String title) {
        this.title = title;
    }

    /**
     * Middle level. It has only the default constructor, so id, title and children start as null.
     */
    public static class CityListBean implements IPickerViewData {

        private String id;
        private String title;
        private List<AreaBean> children;

        public List<AreaBean> getAreaList() {
            return children;
        }

        public String getCode() {
            return id;
        }

        public String getName() {
            return title;
        }

        @Override
        public String getPickerViewText() {
            return title;
        }

        public void setAreaList(List<AreaBean> children) {
            this.children = children;
        }

        public void setCode(String id) {
            this.id = id;
        }

        public void setName(String title) {
            this.title = title;
        }

        /**
         * Leaf level with just id and title and no children.
         */
        public static class AreaBean implements IPickerViewData {

            private String id;
            private String title;

            public String getCode() {
                return id;
            }

            public String getName() {
                return title;
            }

            @Override
            public String getPickerViewText() {
                return title;
            }

            public void setCode(String id) {
                this.id = id;
            }

            public void setName(String title) {
                this.title = title;
            }
        }
    }
}
