package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.b10ase

typealias MagicPushApi = Mag3ic2Pu6s0hA6pi2
