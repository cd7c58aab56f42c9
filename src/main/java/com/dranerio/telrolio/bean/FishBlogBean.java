/*
 * Holds one fishing post as a tree of serializable objects: the post's ids, title, cover and text,
 * its counters and timestamps, reader flags, the author's header, a fish tag, and lists of content
 * blocks, tags and topics. Each nested type is a static class, so it can exist and be serialized
 * apart from a post, and list elements, TopicBean included, must be Serializable for a post
 * holding them to serialize. Accessors store and return references unchanged, so lists handed to a
 * setter stay shared with the caller.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

public class FishBlogBean implements Serializable {
    private String itemId;
    private String experienceId;
    private String title;
    private String coverPic;
    private String featureName;
    private String contentNew;
    /**
     * Both timestamps are primitive longs, so an unset one reads as 0.
     */
    private long createDate;
    private long commentDate;
    /**
     * The counters start at 0 and nothing here keeps them non-negative or in step with the lists.
     */
    private int commentNum;
    private int thumbsNum;
    private int viewsNum;
    private int visibility;
    /**
     * An int, not a boolean like the two flags below; the meaning of each value is not fixed by
     * this class.
     */
    private int isBetter;
    /**
     * Both flags default to false when never set.
     */
    private boolean isFavorites;
    private boolean isThumb;
    private CustomerHeaderBean customerHeader;
    private FishTagBean fishTag;
    /**
     * Ordered list of content blocks; null until set, and an empty list is kept as given.
     */
    private List<ContentsBean> contents;
    private List<TagsBean> tags;
    private List<TopicBean> topicList;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getExperienceId() {
        return experienceId;
    }

    public void setExperienceId(String experienceId) {
        this.experienceId = experienceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getFeatureName() {
        return featureName;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public String getContentNew() {
        return contentNew;
    }

    public void setContentNew(String contentNew) {
        this.contentNew = contentNew;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getCommentDate() {
        return commentDate;
    }

    public void setCommentDate(long commentDate) {
        this.commentDate = commentDate;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getThumbsNum() {
        return thumbsNum;
    }

    public void setThumbsNum(int thumbsNum) {
        this.thumbsNum = thumbsNum;
    }

    public int getViewsNum() {
        return viewsNum;
    }

    public void setViewsNum(int viewsNum) {
        this.viewsNum = viewsNum;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public int getIsBetter() {
        return isBetter;
    }

    public void setIsBetter(int isBetter) {
        this.isBetter = isBetter;
    }

    public boolean isIsFavorites() {
        return isFavorites;
    }

    public void setIsFavorites(boolean isFavorites) {
        this.isFavorites = isFavorites;
    }

    public boolean isIsThumb() {
        return isThumb;
    }

    public void setIsThumb(boolean isThumb) {
        this.isThumb = isThumb;
    }

    public CustomerHeaderBean getCustomerHeader() {
        return customerHeader;
    }

    public void setCustomerHeader(CustomerHeaderBean customerHeader) {
        this.customerHeader = customerHeader;
    }

    public FishTagBean getFishTag() {
        return fishTag;
    }

    public void setFishTag(FishTagBean fishTag) {
        this.fishTag = fishTag;
    }

    public List<ContentsBean> getContents() {
        return contents;
    }

    public void setContents(List<ContentsBean> contents) {
        this.contents = contents;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public List<TopicBean> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicBean> topicList) {
        this.topicList = topicList;
    }

    /**
     * One content block; text and pics are independent, so a block may carry either, both or
     * neither.
     */
    public static class ContentsBean implements Serializable {
        private String text;
        private List<String> pics;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }
    }

    /**
     * A tag with an id, display name, link and a second name in metaName; all four are plain
     * strings with no checks.
     */
    public static class TagsBean implements Serializable {
        private String id;
        private String name;
        private String url;
        private String metaName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMetaName() {
            return metaName;
        }

        public void setMetaName(String metaName) {
            this.metaName = metaName;
        }
    }

    /**
     * Carries only an id; any other data about the tag lives outside this type.
     */
    public static class FishTagBean implements Serializable {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Adds no members: all its state and accessors come from DiscoverPeopleBean, and it is the
     * declared type of the customerHeader field.
     */
    public static class CustomerHeaderBean extends DiscoverPeopleBean implements Serializable {
    }
}
