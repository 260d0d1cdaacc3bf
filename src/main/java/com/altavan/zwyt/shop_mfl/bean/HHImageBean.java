/*
 * Carries one file record as flat values: URL, path, name, extension, size, creation time,
 * storage, group, wxapp_id, and the is_recycle and is_delete flags. It has only getters and
 * setters, so no value is checked or converted here.
 */
package com.altavan.zwyt.shop_mfl.bean;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so an instance serializes as it stands with no further
 * requirements.
 */
public class HHImageBean  implements Serializable {

    private String file_url;
    private String file_path;
    private String extension;
    /**
     * Kept as text, so nothing here parses a date, and sorting by this field compares strings.
     */
    private String create_time;
    private String file_name;
    /**
     * Flags are ints rather than booleans and are read by comparing against a number; unset flags
     * read 0.
     */
    private int is_recycle;
    private int wxapp_id;
    private String storage;
    private int is_delete;
    /**
     * As an int this holds at most 2147483647.
     */
    private int file_size;
    private int group_id;

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public int getIs_recycle() {
        return is_recycle;
    }

    public void setIs_recycle(int is_recycle) {
        this.is_recycle = is_recycle;
    }

    public int getWxapp_id() {
        return wxapp_id;
    }

    public void setWxapp_id(int wxapp_id) {
        this.wxapp_id = wxapp_id;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getFile_size() {
        return file_size;
    }

    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }
}
