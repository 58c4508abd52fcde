/*
 * Holds OSD title lattice data as plain fields with no logic: the outer object has Main and Sub,
 * each a MainDTO with two titles, and each title is a FirstTitleDTO with a data string and three
 * ints. Setters store the given references as they are, so an unset object stays null and an unset
 * int reads 0.
 */
package com.ml.yunmonitord.model;

/**
 * OSD 标题点阵：主、子码流各有上下两个标题，每个为点阵数据（Base64）与其长度、宽、高。
 */
public class LatticeDTO {

    private MainDTO Main;
    /**
     * Sub reuses the MainDTO type, so both streams share one title layout.
     */
    private MainDTO Sub;

    public MainDTO getMain() {
        return Main;
    }

    public void setMain(MainDTO Main) {
        this.Main = Main;
    }

    public MainDTO getSub() {
        return Sub;
    }

    public void setSub(MainDTO Sub) {
        this.Sub = Sub;
    }

    public static class MainDTO {

        private FirstTitleDTO FirstTitle;
        /**
         * SecondTitle reuses FirstTitleDTO, so both titles carry the same four values.
         */
        private FirstTitleDTO SecondTitle;

        public FirstTitleDTO getFirstTitle() {
            return FirstTitle;
        }

        public void setFirstTitle(FirstTitleDTO FirstTitle) {
            this.FirstTitle = FirstTitle;
        }

        public FirstTitleDTO getSecondTitle() {
            return SecondTitle;
        }

        public void setSecondTitle(FirstTitleDTO SecondTitle) {
            this.SecondTitle = SecondTitle;
        }

        public static class FirstTitleDTO {

            private String Data;
            private int Length;
            private int Width;
            private int Height;

            public String getData() {
                return Data;
            }

            public void setData(String Data) {
                this.Data = Data;
            }

            public int getLength() {
                return Length;
            }

            public void setLength(int Length) {
                this.Length = Length;
            }

            public int getWidth() {
                return Width;
            }

            public void setWidth(int Width) {
                this.Width = Width;
            }

            public int getHeight() {
                return Height;
            }

            public void setHeight(int Height) {
                this.Height = Height;
            }
        }
    }
}
