package com.welrerio.domain.constant
