/*
 * Declares an empty serializable class with no fields or methods.
 */
package com.ym.tlifang.version;

import java.io.Serializable;

public class VersionLevel implements Serializable {
}
