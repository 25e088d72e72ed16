/*
 * Builds a lookup from each ServiceType ordinal to a case number from 1 to 5, so a switch can
 * branch on a small int instead of on the enum.
 */
package it.melvaro.moonshotdev.search.contract;

import it.melvaro.moonshotdev.common.ServiceType;

/**
 * Logica di switch per ServiceType.
 */
public final class ServiceTypeSwitchMap {
    /**
     * Ordinals of any ServiceType not listed below keep 0, which no listed case uses.
     */
    public static final int[] $SwitchMap$it$melvaro$moonshotdev$contracts$ServiceType = new int[ServiceType.values().length];

    static {
        $SwitchMap$it$melvaro$moonshotdev$contracts$ServiceType[ServiceType.FISIOTERAPIA.ordinal()] = 1;
        $SwitchMap$it$melvaro$moonshotdev$contracts$ServiceType[ServiceType.ODONTOIATRIA.ordinal()] = 2;
        $SwitchMap$it$melvaro$moonshotdev$contracts$ServiceType[ServiceType.LABORATORIO.ordinal()] = 3;
        $SwitchMap$it$melvaro$moonshotdev$contracts$ServiceType[ServiceType.VISITA_SPECIALISTICA.ordinal()] = 4;
        $SwitchMap$it$melvaro$moonshotdev$contracts$ServiceType[ServiceType.DIAGNOSTICA.ordinal()] = 5;
    }
}
