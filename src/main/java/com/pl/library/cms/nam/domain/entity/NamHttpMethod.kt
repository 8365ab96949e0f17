/*
 * HTTP verbs a NamConfiguration may use; GET is its default.
 */
package com.pl.library.cms.nam.domain.entity

enum class NamHttpMethod { GET, POST }
