/*
 * Declares an empty serializable class with no fields or behavior.
 */
package com.ym.tlifang.tomato;

import java.io.Serializable;

public class UserTomatoRecord implements Serializable {
}
