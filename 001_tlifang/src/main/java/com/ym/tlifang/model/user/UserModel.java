package com.ym.tlifang.model.user;

import java.io.Serializable;

public class UserModel implements Serializable {
}
