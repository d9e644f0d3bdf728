package com.ym.tlifang.model.project;

import java.io.Serializable;

public class ProjectMemberAddDelModel implements Serializable {
}
