/*
 * Declares an empty serializable type with no fields or methods.
 */
package com.ym.tlifang.proclamation;

import java.io.Serializable;

public class ProclamationRemind implements Serializable {
}
