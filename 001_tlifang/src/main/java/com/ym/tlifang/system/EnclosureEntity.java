package com.ym.tlifang.system;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 附件实体
 */
@Entity
@Table(name = "tlf_enclosure")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "附件", description = "enclosureEntity")
public class EnclosureEntity extends BaseEntity implements Serializable {
}
