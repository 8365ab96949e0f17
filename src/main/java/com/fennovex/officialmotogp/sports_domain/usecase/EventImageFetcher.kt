package com.fennovex.officialmotogp.sports_domain.usecase
