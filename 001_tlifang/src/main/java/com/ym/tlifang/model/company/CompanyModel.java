/*
 * Declares no state or behavior; only marks itself Serializable.
 */
package com.ym.tlifang.model.company;

import java.io.Serializable;

public class CompanyModel implements Serializable {
}
