package com.renvanex.aq.mobilecenter.view.adapter.colleague;

/**
 * One row of the pinyin-sorted department list: the shown name, its index letter ("A"-"Z" or "#"),
 * whether it is an employee, and the row's bean (an EmployeeRes.ValueBean or a
 * DepartmeantRes.ValueBean).
 */
public class SortModel<T> {
    private String name;
    /**
     * This must be non-null. TitleItemDecoration calls equals on it to find group starts.
     */
    private String letters;
    private boolean isEmployee;
    /**
     * The type of data follows isEmployee, so readers cast according to that flag.
     */
    private T data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public boolean isEmployee() {
        return isEmployee;
    }

    public void setEmployee(boolean employee) {
        isEmployee = employee;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
