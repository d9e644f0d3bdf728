/*
 * Serializable class that declares no fields or methods of its own.
 */
package com.ym.tlifang.company;

import java.io.Serializable;

public class CompanyPosition implements Serializable {
}
