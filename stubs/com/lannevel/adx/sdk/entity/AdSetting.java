/*
 * Stand-in for the ADX SDK's settings entity: data.as[] are the ad slots, each with its waterfall
 * wf.so[] of ad SDK entries.
 */
package com.lannevel.adx.sdk.entity;

import java.util.List;

public class AdSetting {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<As> as;

        public List<As> getAs() {
            return as;
        }

        /**
         * One ad slot: its id, its ad type (such as "fs") and its waterfall.
         */
        public static class As {
            private long id;
            private String type;
            private Wf wf;

            public long getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public Wf getWf() {
                return wf;
            }

            public static class Wf {
                private List<So> so;

                public List<So> getSo() {
                    return so;
                }

                /**
                 * One ad SDK in a waterfall: id the SDK name, si its unit id, pos its place, vt the valid
                 * time and cpm the price.
                 */
                public static class So {
                    private String id;
                    private String si;
                    private int pos;
                    private long vt;
                    private double cpm;

                    public String getId() {
                        return id;
                    }

                    public String getSi() {
                        return si;
                    }

                    public int getPos() {
                        return pos;
                    }

                    public long getVt() {
                        return vt;
                    }

                    public double getCpm() {
                        return cpm;
                    }
                }
            }
        }
    }
}
