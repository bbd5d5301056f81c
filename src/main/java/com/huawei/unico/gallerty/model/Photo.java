package com.huawei.unico.gallerty.model;

/*
 * This class mainly describes photo information.
 */
public final class Photo {
    /**
     * Used as the key when checking whether the photo is selected in GallerySelection.
     */
    private int id;

    private String path;

    /**
     * Held in seconds; ImageDetailActivity multiplies it by 1000 before passing it to Calendar.
     */
    private long dateTaken;

    private int status = 0;

    /**
     * get id of photo
     * 
     * @return id
     */
    public final int getId() {
        return id;
    }

    /**
     * set photo id
     * 
     * @param id
     *            the id to set
     */
    public final void setId(int id) {
        this.id = id;
    }

    /**
     * get path of photo
     * 
     * @return path
     */
    public final String getPath() {
        return path;
    }

    /**
     * set photo path
     * 
     * @param path
     *            the path to set
     */
    public final void setPath(String path) {
        this.path = path;
    }

    /**
     * get photo date
     * 
     * @return dateTaken
     */
    public final long getDateTaken() {
        return dateTaken;
    }

    /**
     * set photo date
     * 
     * @param dateTaken
     *            the dateTaken to set
     */
    public final void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

}
