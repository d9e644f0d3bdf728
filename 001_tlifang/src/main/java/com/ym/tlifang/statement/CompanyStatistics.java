/*
 * An empty serializable class holding no fields and no behavior.
 */
package com.ym.tlifang.statement;

import java.io.Serializable;

public class CompanyStatistics implements Serializable {
}
