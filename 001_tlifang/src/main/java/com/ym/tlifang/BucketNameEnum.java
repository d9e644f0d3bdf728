/*
 * Declares an enum with no constants, so it has no usable values.
 */
package com.ym.tlifang;

public enum BucketNameEnum {


    ;
}
