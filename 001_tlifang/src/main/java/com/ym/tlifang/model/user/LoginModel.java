package com.ym.tlifang.model.user;

import java.io.Serializable;

public class LoginModel implements Serializable {
}
