/*
 * Declares an empty type with no fields or methods, so instances carry no data.
 */
package com.dranerio.telrolio.bean;

public class LogBookBean {
}
