package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

public class FishingMapSpotInfo implements Serializable {
    public static class SpeciesBean implements Serializable {
    }
}
