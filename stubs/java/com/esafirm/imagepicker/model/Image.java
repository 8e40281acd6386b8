package com.esafirm.imagepicker.model;

/**
 * Small stand-in for the ImagePicker library's picked image, written from the app's calls: it holds
 * the file path of one image that ImagePicker.getImages read from the pick result.
 */
public class Image {

    private String path;

    public Image(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
