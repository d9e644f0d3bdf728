/*
 * Empty Serializable class; it has no fields or methods.
 */
package com.ym.tlifang.model.sys;

import java.io.Serializable;

public class DynamicModel implements Serializable {
}
