package com.zenvitec.buzzad.benefit.pop.policy

import javax.inject.Inject

/** The pop's preview interval policy; ShowPopUseCase holds it. */
class PopIntervalPolicy @Inject constructor()
