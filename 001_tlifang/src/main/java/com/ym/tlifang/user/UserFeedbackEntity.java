/*
 * Empty serializable class with no fields or methods of its own.
 */
package com.ym.tlifang.user;

import java.io.Serializable;

public class UserFeedbackEntity implements Serializable {
}
