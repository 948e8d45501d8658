/*
 * Carries six int counts keyed by the amounts 50, 100, 200, 300, 500 and 1000, read and written
 * only through getters and setters. Any count that is never set stays 0. The sample in the doc
 * comment lists only item50 and item200, so the other four would remain 0 for input shaped like
 * that sample.
 */
package cn.melbelia.wifizq.dto;

public class PostZeroDto {
        /**
         * item50 : 120
         * item200 : 35
         */

        private int item50;
        /**
         * The same six item fields also appear on ZeroDto, but nothing in this class links the two
         * types.
         */
        private int item100;
        private int item200;
        private int item300;
        private int item500;
        private  int item1000;
        public int getItem50() {
            return item50;
        }
        public void setItem50(int item50) {
            this.item50 = item50;
        }

        public int getItem100() {
            return item100;
        }

        public void setItem100(int item100) {
            this.item100 = item100;
        }

        public int getItem200() {
            return item200;
        }

        public void setItem200(int item200) {
            this.item200 = item200;
        }

        public int getItem300() {
            return item300;
        }

        public void setItem300(int item300) {
            this.item300 = item300;
        }

        public int getItem500() {
            return item500;
        }

        public void setItem500(int item500) {
            this.item500 = item500;
        }

        public int getItem1000() {
            return item1000;
        }

        public void setItem1000(int item1000) {
            this.item1000 = item1000;
        }
}
