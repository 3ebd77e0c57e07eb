/*
 * Contract for objects that expose an image as a byte array through a getter and a setter.
 */
package ru.selnovel.cbs.core.utils;

public interface Imageable {
    byte[] getImage();
    void setImage(byte[] image);
}
