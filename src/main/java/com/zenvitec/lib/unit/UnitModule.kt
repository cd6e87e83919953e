package com.zenvitec.lib.unit

import dagger.Module

/**
 * Unit bindings; the unit manager is built by the SDK's component itself.
 */
@Module
class UnitModule
