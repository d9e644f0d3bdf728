/*
 * Serializable class with no fields or methods declared.
 */
package com.ym.tlifang.model.company;

import java.io.Serializable;

public class AccountSearchModel implements Serializable {
}
