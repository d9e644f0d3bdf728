/*
 * Inherited JpaRepository CRUD for DynamicEntity keyed by Long id; it adds no queries.
 */
package com.ym.tlifang.service.system;

import com.ym.tlifang.system.DynamicEntity;

import org.springframework.data.jpa.repository.JpaRepository;

public interface DynamicRepository extends JpaRepository<DynamicEntity, Long> {
}
