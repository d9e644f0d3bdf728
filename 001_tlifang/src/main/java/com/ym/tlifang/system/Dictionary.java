/*
 * Declares an empty serializable class that defines no members at all.
 */
package com.ym.tlifang.system;

import java.io.Serializable;

public class Dictionary implements Serializable {
}
