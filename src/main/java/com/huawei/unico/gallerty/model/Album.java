package com.huawei.unico.gallerty.model;

import java.util.ArrayList;

/**
 * Bucket of photos shown in the gallery; count is stored separately and is never derived from the
 * size of photos.
 */
public final class Album {

    private int id;

    private String name;

    private int count;

    private String coverPath;

    private int sortOrder;

    private int selectedIndex;

    /**
     * Untyped list that only addPhoto fills, so callers cast its items to Photo.
     */
    private ArrayList photos = new ArrayList();

    /**
     * @param id to set
     */
    public final void setId(int id) {
        this.id = id;
    }

    /**
     * @return the name
     */
    public final String getName() {
        return name;
    }

    /**
     * @param name to set
     */
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * @return the count
     */
    public final int getCount() {
        return count;
    }

    /**
     * @param count to set
     */
    public final void setCount(int count) {
        this.count = count;
    }

    /**
     * @return the coverPath
     */
    public final String getCoverPath() {
        return coverPath;
    }

    /**
     * @param coverPath to set
     */
    public final void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    /**
     * @return the sortOrder
     */
    public final int getSortOrder() {
        return sortOrder;
    }

    /**
     * @param sortOrder to set
     */
    public final void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * @return the selectedIndex
     */
    public final int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * @param selectedIndex to set
     */
    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * @return the photos
     */
    public final ArrayList getPhotos() {
        // Returns the live list, not a copy; adding or removing through it changes this album.
        return photos;
    }

    /**
     * @param photo to add
     */
    public final void addPhoto(Photo photo) {
        photos.add(photo);
    }

}
