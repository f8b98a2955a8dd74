package com.app.base.business.network.request
