package com.welrerio.domain.entity
