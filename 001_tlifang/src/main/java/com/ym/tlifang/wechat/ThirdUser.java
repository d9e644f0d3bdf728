/*
 * An empty serializable class; it declares no members of its own.
 */
package com.ym.tlifang.wechat;

import java.io.Serializable;

public class ThirdUser implements Serializable {
}
