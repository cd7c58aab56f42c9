/*
 * Single-method callback delivering one String of content to the implementer.
 */
package com.dranerio.telrolio.module.drone.dao;

public interface DropEditCallback {
    void getDropEditContent(String content);
}
