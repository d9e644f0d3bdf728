/*
 * Declares an empty serializable type holding no state or behavior.
 */
package com.ym.tlifang.proclamation;

import java.io.Serializable;

public class Proclamation implements Serializable {
}
