package com.ym.tlifang.agenda;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 日程实体
 */
@Entity
@Table(name = "tlf_agenda")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "日程", description = "agenda")
public class Agenda extends BaseEntity implements Serializable {
}
