package com.valdaRio.enums;

/**
 * ENUM_END (3) is one past the last valid action code.
 */
public class WINCH_ACTIONS{
public static final int WINCH_RELAXED=0;/* Relax winch. | */
public static final int WINCH_RELATIVE_LENGTH_CONTROL=1;/* Winch releases (negative) or draws in (positive) line by some distance. | */
public static final int WINCH_RATE_CONTROL=2;/* Winch releases or draws in line at a desired rate. | */
public static final int WINCH_ACTIONS_ENUM_END=3;
}
