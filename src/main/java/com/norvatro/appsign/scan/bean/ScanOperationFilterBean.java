/*
 * Holds filter state: a start and end time kept as strings, three public lists of selected
 * entries, and three private lists of available options set through setters. Callers edit the
 * times and selections directly and fill the option lists through the setters. clone returns a
 * copy that can be edited and thrown away without touching the original. It deep-copies the option
 * lists element by element, while each selection list becomes a new list holding the same element
 * objects. The three nested types are the element records for those lists.
 */
package com.norvatro.appsign.scan.bean;

import java.util.ArrayList;
import java.util.List;

public class ScanOperationFilterBean implements Cloneable {

    /**
     * The times are plain strings that nothing here parses or validates. clone shares them with
     * the copy, which is harmless because String is immutable.
     */
    public String startTime;
    public String endTime;
    /**
     * The selection lists start empty, not null, but because they are public they can be set to
     * null, and clone keeps a null as null.
     */
    public List<ListOperationTypeBean> selectedOperationType = new ArrayList<>();
    public List<ListOrgMemberBean> selectedOrgMember = new ArrayList<>();
    public List<ListPlatformInfoBean> selectedPlatform = new ArrayList<>();

    /**
     * The option lists stay null until a setter runs. Each setter stores the caller's list object
     * itself, so later changes the caller makes to that list show through the getters.
     */
    private List<ListOrgMemberBean> listOrgMember;
    private List<ListOperationTypeBean> listOperationType;
    private List<ListPlatformInfoBean> listPlatformInfo;

    public List<ListOperationTypeBean> getListOperationType() {
        return listOperationType;
    }

    public List<ListOrgMemberBean> getListOrgMember() {
        return listOrgMember;
    }

    public List<ListPlatformInfoBean> getListPlatformInfo() {
        return listPlatformInfo;
    }

    public void setListOperationType(List<ListOperationTypeBean> listOperationType) {
        this.listOperationType = listOperationType;
    }

    public void setListOrgMember(List<ListOrgMemberBean> listOrgMember) {
        this.listOrgMember = listOrgMember;
    }

    public void setListPlatformInfo(List<ListPlatformInfoBean> listPlatformInfo) {
        this.listPlatformInfo = listPlatformInfo;
    }

    @Override
    public ScanOperationFilterBean clone() {
        try {
            ScanOperationFilterBean cloned = (ScanOperationFilterBean) super.clone();
            // Each selection list in the copy is a new ArrayList over the same elements. Adding or
            // removing entries in the copy leaves the original list alone, but the entries
            // themselves are shared. For example, if the original has member A selected, the
            // copy's selection holds that same A, not the clone of A built into listOrgMember
            // below.
            cloned.selectedOperationType = null == selectedOperationType ? null : new ArrayList<>(selectedOperationType);
            cloned.selectedOrgMember = null == selectedOrgMember ? null : new ArrayList<>(selectedOrgMember);
            cloned.selectedPlatform = null == selectedPlatform ? null : new ArrayList<>(selectedPlatform);
            // The option lists always come out non-null: a null source yields an empty list,
            // unlike the selection lists above. Each element is cloned, so editing an option in
            // the copy does not change the original.
            cloned.listOperationType = new ArrayList<>();
            if (null != listOperationType) {
                for (ListOperationTypeBean typeBean : listOperationType) {
                    // A null element in any option list makes the element's clone call throw
                    // NullPointerException, and the catch below turns that into a blank filter.
                    cloned.listOperationType.add(typeBean.clone());
                }
            }

            cloned.listOrgMember = new ArrayList<>();
            if (null != listOrgMember) {
                for (ListOrgMemberBean orgMemberBean : listOrgMember) {
                    cloned.listOrgMember.add(orgMemberBean.clone());
                }
            }

            cloned.listPlatformInfo = new ArrayList<>();
            if (null != listPlatformInfo) {
                for (ListPlatformInfoBean platformInfoBean : listPlatformInfo) {
                    cloned.listPlatformInfo.add(platformInfoBean.clone());
                }
            }

            return cloned;
        } catch (Exception e) {
            return new ScanOperationFilterBean();
        }
    }

    /**
     * Member record. Every field is a String, so the field-by-field copy from super.clone in its
     * clone already gives an independent object.
     */
    public static class ListOrgMemberBean implements Cloneable {
        private String createTime;
        private String groupId;
        private String groupManager;
        private String headPortrait;
        private String id;
        private String idNumber;
        private String orgId;
        private String orgLegal;
        private String orgManager;
        private String phone;
        private String realName;
        private String userId;

        public String getCreateTime() {
            return createTime;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getGroupManager() {
            return groupManager;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getId() {
            return id;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getOrgLegal() {
            return orgLegal;
        }

        public String getOrgManager() {
            return orgManager;
        }

        public String getPhone() {
            return phone;
        }

        public String getRealName() {
            return realName;
        }

        public String getUserId() {
            return userId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupManager(String groupManager) {
            this.groupManager = groupManager;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setOrgLegal(String orgLegal) {
            this.orgLegal = orgLegal;
        }

        public void setOrgManager(String orgManager) {
            this.orgManager = orgManager;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public ListOrgMemberBean clone() {
            try {
                return (ListOrgMemberBean) super.clone();
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Operation-type record with only String fields, including sort and isDeleted, which hold text
     * rather than numbers or booleans. Its clone is a plain field copy.
     */
    public static class ListOperationTypeBean implements Cloneable {
        private String code;
        private String dictKey;
        private String dictValue;
        private String icon;
        private String id;
        private String isDeleted;
        private String isSealed;
        private String parentId;
        private String remark;
        private String sort;

        public String getCode() {
            return code;
        }

        public String getDictKey() {
            return dictKey;
        }

        public String getDictValue() {
            return dictValue;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public String getIsSealed() {
            return isSealed;
        }

        public String getParentId() {
            return parentId;
        }

        public String getRemark() {
            return remark;
        }

        public String getSort() {
            return sort;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDictKey(String dictKey) {
            this.dictKey = dictKey;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsSealed(String isSealed) {
            this.isSealed = isSealed;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        @Override
        public ListOperationTypeBean clone() {
            try {
                return (ListOperationTypeBean) super.clone();
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Platform record with three String fields. Its clone is a plain field copy, like the other
     * two nested types.
     */
    public static class ListPlatformInfoBean implements Cloneable {
        private String platformCode;
        private String platformIconUrl;
        private String platformName;

        public String getPlatformCode() {
            return platformCode;
        }

        public String getPlatformIconUrl() {
            return platformIconUrl;
        }

        public String getPlatformName() {
            return platformName;
        }

        public void setPlatformCode(String platformCode) {
            this.platformCode = platformCode;
        }

        public void setPlatformIconUrl(String platformIconUrl) {
            this.platformIconUrl = platformIconUrl;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        @Override
        public ListPlatformInfoBean clone() {
            try {
                return (ListPlatformInfoBean) super.clone();
            } catch (Exception e) {
                return null;
            }
        }
    }
}
