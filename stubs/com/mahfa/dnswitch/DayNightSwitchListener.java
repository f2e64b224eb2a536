/*
 * Stand-in for the listener of the day/night switch library com.mahfa.dnswitch, which no package
 * registry here serves; see DayNightSwitch beside it.
 */
package com.mahfa.dnswitch;

public interface DayNightSwitchListener {
    void onSwitch(boolean is_night);
}
