/*
 * Empty Serializable base that the flight and CatchX models extend.
 */
package com.dranerio.telrolio.module.drone.db.domodle;

import java.io.Serializable;

public class BaseModle implements Serializable{
}
