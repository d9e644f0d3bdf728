/*
 * An empty serializable class that carries no data or methods.
 */
package com.ym.tlifang.user;

import java.io.Serializable;

public class LoginRecord implements Serializable {
}
